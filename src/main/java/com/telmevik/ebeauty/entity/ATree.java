/*
 * Forms a tree node with an id, a name and a list of child nodes of the same type, so serializing
 * one node writes its whole subtree recursively. Unknown keys are ignored and nulls are omitted.
 */
package com.telmevik.ebeauty.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ATree implements Serializable{
    /**
     * A Boolean flag kept apart from childrenList. Nothing here keeps the two consistent, so each
     * must be set on its own.
     */
    private Boolean children;
    private List<ATree> childrenList;
    private Long id;
    private String name;

    public Boolean getChildren() {
        return children;
    }

    public List<ATree> getChildrenList() {
        return childrenList;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChildren(Boolean children) {
        this.children = children;
    }

    public void setChildrenList(List<ATree> childrenList) {
        this.childrenList = childrenList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
