package com.telmevik.ebeauty.network.util;

/**
 * Business status codes carried in a Result envelope's code field and checked by
 * ApiRequestListener and ResultErrorHandler. They are boxed Integers, so compare them with equals
 * or unbox first, since == on two boxed values above 127 compares identity.
 */
public final class ResultCodes {

    public static final Integer CODE_SUCCESS = 2000;

    public static final Integer CODE_NO_ACTION = 2020;

    public static final Integer CODE_PARAM_ERROR = 2001;

    public static final Integer CODE_NOT_ENOUGH_MONEY = 2008;

    public static final Integer CODE_REFRESH = 2010;

    public static final Integer CODE_TOKEN_INVALID = 1002;

    public static final Integer CODE_LOGIN_REQUIRED = 1001;

    public static final Integer CODE_MEMBER_EXPIRED = 3000;

    public static final Integer CODE_MEMBER_RENEW = 3001;

    public static final Integer CODE_ORG_EXPIRED = 3003;

    public static final Integer CODE_COURSE_OFF_SHELF = 4000;
}
