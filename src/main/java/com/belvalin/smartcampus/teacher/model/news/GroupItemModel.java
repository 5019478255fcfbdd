package com.belvalin.smartcampus.teacher.model.news;

/**
 * One row of the message tab: a chat group, or the fixed "school" and "system" notice entries,
 * with its last message text, the time of it in epoch milliseconds and the unread count.
 */
public class GroupItemModel {

    private String groupId;
    private String groupName;
    private String description;
    private long createDate;
    private int countUnRead;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getCountUnRead() {
        return countUnRead;
    }

    public void setCountUnRead(int countUnRead) {
        this.countUnRead = countUnRead;
    }
}
