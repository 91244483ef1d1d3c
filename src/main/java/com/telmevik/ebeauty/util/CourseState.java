package com.telmevik.ebeauty.util;

/**
 * Shared codes: question types (two spellings of the same three values), the result code of a
 * knowledge subscription, and the broadcast state of a live course (AEBCourseProduct.state, as the
 * server sends it).
 */
public final class CourseState {

    public static final Integer singleChoice = 1;
    public static final Integer multipleChoice = 2;
    public static final Integer optionGroup = 3;

    public static final Integer TYPE_SINGLE = singleChoice;
    public static final Integer TYPE_MULTI = multipleChoice;
    public static final Integer TYPE_PREFERENCE = optionGroup;

    /**
     * Activity result of a successful subscription, distinct from RESULT_OK and RESULT_CANCELED.
     */
    public static final Integer SUBSCRIBED = 1;

    public static final Integer NOT_STARTED = 0;
    public static final Integer ON_AIR = 1;
    public static final Integer FINISHED = 2;

    private CourseState() {
    }
}
