/*
 * A mutable holder of optional upload fields: every file and text field is public and starts out
 * null, and the @Inject no-argument constructor lets a javax.inject injector construct it.
 */
package com.pelvolix.mira.net;

import java.io.File;

import javax.inject.Inject;

/**
 * 上传文件封装
 */
public class UpdateUserIconRequest {
    public File image;

    public File coverImage;

    public String userName, nickName, phoneNo, title, summary, city, lecturerIdentity, sex, userId, birthday
            , openId2, unionId, schoolId, planTime, liveId, caseId, typeId, flag;

    public File file, image1, image2, image3, image4, image5, image6, image7, image8, image9, cover, certificate;

    @Inject
    public UpdateUserIconRequest() {
    }
}
