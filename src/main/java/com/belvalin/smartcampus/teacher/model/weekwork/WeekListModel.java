package com.belvalin.smartcampus.teacher.model.weekwork;

import java.util.List;

/**
 * One week-work item, as listed by weekWork/weekWorkList_v2 and returned by
 * weekWork/weekWorkDetail: what, when, where, for which sections and with whom.
 */
public class WeekListModel {

    private String id;
    private String workContent;
    private String description;
    /**
     * The day as text; screens show it and pass it to DateUtils.dateToWeek.
     */
    private String date;
    /**
     * Times as text of at least five characters, e.g. "08:30:00"; screens show the first five.
     */
    private String beginTime;
    private String endTime;
    /**
     * "0" for an item that begins before noon, "1" after; the plan's 上午/下午 filter sends it.
     */
    private String timeInterval;
    private Account account;
    private SchoolAddress schoolAddress;
    private List<StudySection> relWorkSections;
    private List<WorkPerson> relWorkPersons;

    public String getId() {
        return id;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public Account getAccount() {
        return account;
    }

    public SchoolAddress getSchoolAddress() {
        return schoolAddress;
    }

    public List<StudySection> getRelWorkSections() {
        return relWorkSections;
    }

    public List<WorkPerson> getRelWorkPersons() {
        return relWorkPersons;
    }

    /**
     * The account that created the item.
     */
    public static class Account {

        private String id;
        private String realName;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }
    }

    /**
     * Where the work takes place.
     */
    public static class SchoolAddress {

        private String id;
        private String address;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Link from the item to one school section.
     */
    public static class StudySection {

        private BaseStudySection baseStudySection;

        public BaseStudySection getBaseStudySection() {
            return baseStudySection;
        }
    }

    /**
     * A school section.
     */
    public static class BaseStudySection {

        private String id;
        private String sectionName;

        public String getId() {
            return id;
        }

        public String getSectionName() {
            return sectionName;
        }
    }

    /**
     * Link from the item to one participant.
     */
    public static class WorkPerson {

        private Person person;

        public Person getPerson() {
            return person;
        }
    }

    /**
     * A participant.
     */
    public static class Person {

        private String id;
        private String realName;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }
    }
}
