package com.easefun.polyvsdk;

import android.text.TextUtils;

import com.easefun.polyvsdk.vo.PolyvQAFormatVO;
import com.easefun.polyvsdk.vo.PolyvQAFormatVO.StringType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolyvQuestionUtil {
    /*解析提问问题，目前只解析地址*/
    @Deprecated
    public static List<QAFormatVO> parseQA(String question) {
        // The non-greedy .+? stops at the first ]], so "[[a]] x [[b]]" gives two URLs rather than
        // one. Empty brackets [[]] never match, and . does not cross line breaks.
        Matcher matcher = Pattern.compile("\\[\\[.+?\\]\\]").matcher(question);
        Pattern prefixPattern = Pattern.compile("^https?://");
        List<QuestionMatchRange> ranges = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        int len = question.length();
        while (matcher.find()) {
            QuestionMatchRange range = new QuestionMatchRange();
            range.start = matcher.start();
            range.end = matcher.end();
            ranges.add(range);
            String url = matcher.group();
            // Strips the two leading [ and the two trailing ] characters. Every match is at least
            // five characters long, so both indices are always valid.
            url = url.substring(2, url.length() - 2);
            //不匹配时在url前加上前缀
            Matcher m = prefixPattern.matcher(url);
            if (!m.find()) {
                url = "http://" + url;
            }
            urls.add(url);
        }
        List<QAFormatVO> qaFormatVOS = new ArrayList<>();
        int lastEnd = 0;
        int i = 0;
        for (QuestionMatchRange range : ranges) {
            String str = question.substring(lastEnd, range.start);

            // Text between two adjacent matches, or before a match at index 0, is empty and is
            // skipped.
            if (!TextUtils.isEmpty(str)) {
                qaFormatVOS.add(new QAFormatVO(StringType.STRING, str));
            }
            qaFormatVOS.add(new QAFormatVO(StringType.URL, urls.get(i)));

            lastEnd = range.end;
            i++;
        }

        // Trailing text is added only when some remains after the last match. A string with no
        // matches comes back as one STRING segment, and an empty string comes back as an empty
        // list.
        if (lastEnd < len) {
            qaFormatVOS.add(new QAFormatVO(StringType.STRING, question.substring(lastEnd, len)));
        }
        return qaFormatVOS;
    }

    /*解析提问问题，目前只解析地址*/
    public static List<PolyvQAFormatVO> parseQA2(String question) {
        Matcher matcher = Pattern.compile("\\[\\[.+?\\]\\]").matcher(question);
        Pattern prefixPattern = Pattern.compile("^https?://");
        List<QuestionMatchRange2> ranges = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        int len = question.length();
        while (matcher.find()) {
            QuestionMatchRange2 range = new QuestionMatchRange2();
            range.start = matcher.start();
            range.end = matcher.end();
            ranges.add(range);
            String url = matcher.group();
            url = url.substring(2, url.length() - 2);
            //不匹配时在url前加上前缀
            Matcher m = prefixPattern.matcher(url);
            if (!m.find()) {
                url = "http://" + url;
            }
            urls.add(url);
        }
        List<PolyvQAFormatVO> qaFormatVOS = new ArrayList<>();
        int lastEnd = 0;
        int i = 0;
        for (QuestionMatchRange2 range : ranges) {
            String str = question.substring(lastEnd, range.start);

            if (!TextUtils.isEmpty(str)) {
                qaFormatVOS.add(new PolyvQAFormatVO(StringType.STRING, str));
            }
            qaFormatVOS.add(new PolyvQAFormatVO(StringType.URL, urls.get(i)));

            lastEnd = range.end;
            i++;
        }

        if (lastEnd < len) {
            qaFormatVOS.add(new PolyvQAFormatVO(StringType.STRING, question.substring(lastEnd, len)));
        }
        return qaFormatVOS;
    }
}
