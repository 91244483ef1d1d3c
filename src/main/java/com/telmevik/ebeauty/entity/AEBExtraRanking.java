package com.telmevik.ebeauty.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * @Description: 听课排行榜
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AEBExtraRanking
{
    private String myName;

    private String myPicUrl;

    /**
     * No NON_NULL rule here, so unset fields are written as null rather than left out.
     */
    private Long myRanking;

    private Double myScore;

    /**
     * Package-private, so classes in this package can read or replace the list directly without
     * going through the accessors.
     */
    List<AEBRanking> rankingList;

    /**
	 * @return the myName
	 */
    public String getMyName()
    {
        return this.myName;
    }

    /**
	 * @return the myPicUrl
	 */
    public String getMyPicUrl()
    {
        return this.myPicUrl;
    }

    /**
	 * @return the myRanking
	 */
    public Long getMyRanking()
    {
        return this.myRanking;
    }

    /**
	 * @return the myScore
	 */
    public Double getMyScore()
    {
        return this.myScore;
    }

    /**
	 * @return the rankingList
	 */
    public List<AEBRanking> getRankingList()
    {
        return this.rankingList;
    }

    /**
	 * @param myName the myName to set
	 */
    public void setMyName(String myName)
    {
        this.myName = myName;
    }

    /**
	 * @param myPicUrl the myPicUrl to set
	 */
    public void setMyPicUrl(String myPicUrl)
    {
        this.myPicUrl = myPicUrl;
    }

    /**
	 * @param myRanking the myRanking to set
	 */
    public void setMyRanking(Long myRanking)
    {
        this.myRanking = myRanking;
    }

    /**
	 * @param myScore the myScore to set
	 */
    public void setMyScore(Double myScore)
    {
        this.myScore = myScore;
    }

    /**
	 * @param rankingList the rankingList to set
	 */
    public void setRankingList(List<AEBRanking> rankingList)
    {
        this.rankingList = rankingList;
    }

}
