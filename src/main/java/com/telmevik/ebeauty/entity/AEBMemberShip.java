package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Membership state of a member. isMember is unboxed by its readers, so the server always sends it;
 * expireDate is shown as sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBMemberShip implements Serializable {
    private Boolean isMember;
    private String expireDate;

    public Boolean getIsMember() {
        return isMember;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
