package com.belvalin.smartcampus.teacher.base;

import android.app.Application;

import com.hyphenate.chat.EMClient;
import com.belvalin.smartcampus.teacher.contract.repository.DataRepository;
import com.belvalin.smartcampus.teacher.db.DBManager;

/**
 * The application: keeps the instance that the services and toasts are built on, opens the local
 * database and starts the chat client.
 */
public class SmartApplication extends Application {

    private static SmartApplication instance;

    public static SmartApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DBManager.init(this);
        EMClient.getInstance().init(this);
    }

    /** The data source of DataProfileViewModel: the shared DataRepository. */
    public DataRepository getRepository() {
        return DataRepository.getInstance();
    }
}
