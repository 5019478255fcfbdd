package com.belvalin.smartcampus.teacher.db;

import com.belvalin.smartcampus.teacher.model.AccountModel;

public interface ISmileDB {
    /**
     * 将用户信息保存到数据库
     * @param model
     */
    void insertMember(AccountModel model);

    /**
     * 如果用户更改了头像，更新数据库中的头像
     * @param userId
     * @param headIconUrl
     */
    void updateStudentHead(String userId, String headIconUrl);

    /**
     * 查询用户信息
     */
    AccountModel queryMemberContent();

    /**
     * 清除用户信息
     */
    void deleteMemberTable();
}
