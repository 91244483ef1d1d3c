/*
 * Start (inclusive) and end (exclusive) offsets of one [[...]] match, as used by parseQA.
 */
package com.easefun.polyvsdk;

class QuestionMatchRange {
    int start = 0;
    int end = 0;
}
