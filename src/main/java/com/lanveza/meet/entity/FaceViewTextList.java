package com.lanveza.meet.entity;

import java.util.Arrays;
import java.util.List;

/**
 * Text faces of the face panel in the messenger bottle chat (MessengeerBottleChatActivity): a tap
 * appends the face to the input.
 */
public class FaceViewTextList {

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> textList = Arrays.asList(
            "😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎",
            "🤔", "😏", "😳", "😭", "😡", "😱", "😴", "🤗",
            "👍", "👏", "🙏", "💪", "🌹", "💖", "🎉", "☕");
}
