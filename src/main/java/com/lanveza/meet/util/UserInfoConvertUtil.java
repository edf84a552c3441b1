/*
 * Builds display labels from a user's profile fields and parses character labels. For UserInfoOpen
 * and PublishContent it builds the same age-plus-gender labels, either as one " / " joined string
 * or as a list. It also decodes a JSON string array of character labels into a joined string or a
 * list.
 */
package com.lanveza.meet.util;

import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoConvertUtil {

    public static String converInfoLabel(UserInfoOpen userInfo){

        // Starts with the age derived from the birthday; a boy with age 25 gives "25岁 / " + car +
        // " / " + income, a girl "25岁 / 50kg / 165cm".
        String labels = DateUtil.getAge(userInfo.getBirthday())+"岁 / ";

        // Other genders fall through the switch, so the label stays at the age plus the separator,
        // such as "25岁 / ".
        switch (GenderEnum.getByValue(userInfo.getGender())){
            case BOY:
                labels += userInfo.getCar() +" / "+userInfo.getIncomeYear();
                break;
            case GIRL:
                labels += userInfo.getWeight() +"kg / "+userInfo.getHeight()+"cm";
                break;
        }

        return labels;
    }

    public static List<String> converInfoLabelToList(UserInfoOpen userInfo){

        List<String> labels = new ArrayList<>();
        // List form of the same data without separators; for a girl, age 25, weight 50 and height
        // 165 it gives ["25岁", "50kg", "165cm"].
        labels.add(DateUtil.getAge(userInfo.getBirthday())+"岁");
        switch (GenderEnum.getByValue(userInfo.getGender())){
            case BOY:
                labels.add(userInfo.getCar());
                labels.add("收入"+userInfo.getIncomeYear());
                break;
            case GIRL:
                labels.add(userInfo.getWeight()+"kg");
                labels.add(userInfo.getHeight()+"cm");
                break;
        }
        return labels;
    }

    /**
     * Same label format as the UserInfoOpen version, read from a PublishContent.
     */
    public static String converInfoLabel(PublishContent userInfo){

        String labels = DateUtil.getAge(userInfo.getBirthday())+"岁 / ";

        switch (GenderEnum.getByValue(userInfo.getGender())){
            case BOY:
                labels += userInfo.getCar() +" / "+userInfo.getIncomeYear();
                break;
            case GIRL:
                labels += userInfo.getWeight() +"kg / "+userInfo.getHeight()+"cm";
                break;
        }

        return labels;
    }


    /**
     * Same list layout as the UserInfoOpen version, read from a PublishContent.
     */
    public static List<String> converInfoLabelToList(PublishContent userInfo){

        List<String> labels = new ArrayList<>();
        labels.add(DateUtil.getAge(userInfo.getBirthday())+"岁");
        switch (GenderEnum.getByValue(userInfo.getGender())){
            case BOY:
                labels.add(userInfo.getCar());
                labels.add("收入"+userInfo.getIncomeYear());
                break;
            case GIRL:
                labels.add(userInfo.getWeight()+"kg");
                labels.add(userInfo.getHeight()+"cm");
                break;
        }
        return labels;
    }

    /**
     * Joins the decoded labels with split placed only between items, so ["a","b","c"] with ","
     * gives "a,b,c"; if the JSON decodes to null the result is an empty string.
     */
    public static String convertCharacterLabel(String characterLabelJosn, String split){
        List<String> list = JsonUtil.fromJson(characterLabelJosn,new TypeToken<List<String>>(){}.getType());
        StringBuilder characterLabel = new StringBuilder();
        if (list != null){
            for (int i = 0; i < list.size(); i++) {
                // The separator is left off after the last item, so the string never ends with
                // split.
                if (i != list.size()-1){
                    characterLabel.append(list.get(i)).append(split);
                }else {
                    characterLabel.append(list.get(i));
                }
            }
        }

        return characterLabel.toString();
    }


    public static List<String> convertCharacterLabelToList(String characterLabelJson, String split){
        // An empty JSON string gives a new empty list instead of being parsed.
        if (StringUtil.empty(characterLabelJson)){
            return new ArrayList<>();
        }else {
            return JsonUtil.fromJson(characterLabelJson,new TypeToken<List<String>>(){}.getType());
        }
    }

    public static List<String> convertCharacterLabel(UserInfo userInfo){
        // A null parse result is replaced with a new empty list, so callers can iterate without a
        // null check.
        List<String> list = JsonUtil.fromJson(userInfo.getCharacterLabel(),new TypeToken<List<String>>(){}.getType());
        if (list == null){
            return new ArrayList<>();
        }

        return list;
    }
}
