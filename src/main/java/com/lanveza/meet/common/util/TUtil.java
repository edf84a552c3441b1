/*
 * Creates an object from the type arguments of an object's direct generic superclass, using
 * reflection and the no-argument constructor. Every failure along the way gives null instead of an
 * exception, so callers must check the result.
 */
package com.lanveza.meet.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具：按类型参数创建对象（MVP 里由 Activity/Fragment 的类型参数建 Presenter，由 Presenter 的建 Model）
 */
public class TUtil {

    /**
     * Uses the first type argument, index 0.
     */
    public static <T> T getT(Object o) {
        return getT(o, 0);
    }

    /**
     * 取 o 的类直接父类声明里的第 i 个类型参数并用无参构造创建，如
     * class A extends BaseActivity&lt;APresenter&gt; 时 getT(a, 0) 得到新的 APresenter。
     * 父类没写类型参数、参数不是具体类、或无法实例化（接口、抽象类、没有无参构造）时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type superType = o.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
        if (i < 0 || i >= args.length) {
            return null;
        }
        Type arg = args[i];
        // A generic argument such as List<String> is reduced to its raw class, List, before it is
        // created.
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        // Type variables end here as null, for example when an intermediate generic class passes
        // its own T to its superclass.
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) arg).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
