/*
 * A Room database with one table, Project, reached through projectDao. getInstance builds it once
 * per process and hands the same instance to every caller.
 */
package com.norrelor.cn.data.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.dao.project.ProjectDao;

@Database(entities = {Project.class}, version = 1, exportSchema = false)
public abstract class CoreDatabase extends RoomDatabase {
    // volatile makes the double-checked lock publish a fully built instance to other threads.
    private static volatile CoreDatabase instance;

    public abstract ProjectDao projectDao();

    public static CoreDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CoreDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps the database from holding an activity
                    // alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), CoreDatabase.class, "core.db").build();
                }
            }
        }
        return instance;
    }
}
