/*
 * Jackson bean for one knowledge article, read through getters only. Unknown JSON properties are
 * skipped when reading, and null fields are left out when writing.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One article of the knowledge base. content is the URL of the page that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AEBKnowledgeItem implements Serializable {
    private Long id;
    private String title;
    private String description;
    private String content;
    /**
     * Kept as the text the server sent; nothing here parses it into a date.
     */
    private String publishDate;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
