package com.belvalin.smartcampus.teacher.model.rentcar;

/**
 * Request body of the rental list and count calls (getCarRemainNum, getCarRemainNumOfMonth,
 * updateCarOrderByDate, getCarRentalLsit). Unset strings are left out of the JSON; unset ints go
 * out as 0.
 */
public class PaginationParam {

    private String schoolId;
    private String travelId;
    private String useCarDateStr;
    private int state;
    private int searchType;
    private PaginationParamVoBean paginationParamVo;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public void setUseCarDateStr(String useCarDateStr) {
        this.useCarDateStr = useCarDateStr;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setPaginationParamVo(PaginationParamVoBean paginationParamVo) {
        this.paginationParamVo = paginationParamVo;
    }

    /**
     * The page window: start is the 1-based page number, length the page size.
     */
    public static class PaginationParamVoBean {

        private int start;
        private int length;

        public void setStart(int start) {
            this.start = start;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }
}
