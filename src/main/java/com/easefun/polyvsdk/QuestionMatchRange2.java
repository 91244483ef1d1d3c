/*
 * Start (inclusive) and end (exclusive) offsets of one [[...]] match, as used by parseQA2.
 */
package com.easefun.polyvsdk;

class QuestionMatchRange2 {
    int start = 0;
    int end = 0;
}
