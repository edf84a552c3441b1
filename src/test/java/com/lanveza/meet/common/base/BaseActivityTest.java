package com.lanveza.meet.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lanveza.meet.R;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every screen rests on this: presenter from the type argument, RxBus subscriptions, and both undone on destroy. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Presenter extends BasePresenter<BaseModel, IView> {
        IView view() {
            return mRootView;
        }

        BaseModel model() {
            return mModel;
        }
    }

    public static class Screen extends BaseActivity<Presenter> implements IView {
        int initViewCalls;
        String lastText;

        @Override
        public int onBindLayout() {
            return R.layout.dialog_input;
        }

        @Override
        public void initView() {
            initViewCalls++;
        }

        @Subscribe(code = 4242)
        public void onText(String text) {
            lastText = text;
        }
    }

    @Test
    public void presenterAndSubscriptionsLiveAsLongAsTheScreen() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        Presenter presenter = screen.mPresenter;

        assertEquals(1, screen.initViewCalls);
        assertSame(screen, presenter.view());
        assertEquals(BaseModel.class, presenter.model().getClass());
        RxBus.get().send(4242, "hello");
        assertEquals("hello", screen.lastText);

        controller.destroy();
        RxBus.get().send(4242, "after");
        assertEquals("hello", screen.lastText);
        assertNull(screen.mPresenter);
        assertNull(presenter.view());
    }
}
