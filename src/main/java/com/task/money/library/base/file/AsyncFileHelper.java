/*
 * Runs serialized-object file reads and writes off the caller's thread and reports the outcome
 * through callbacks. readAsync and writeAsync each submit one task to TaskExecutor, and that task
 * creates a fresh SerializableFileIO to do the blocking I/O. The result, or the caught exception,
 * is then handed on in a second task submitted through the execute overload with argument 2. The
 * class has no fields, so calls share no state.
 */
package com.task.money.library.base.file;

import com.task.money.library.base.utils.concurrent.TaskExecutor;

import java.io.Serializable;

/**
 * @Describe 异步文件辅助类
 */
public class AsyncFileHelper {

    /**
     * @Describe 读取回调接口
     */
    public interface ReadCallback<T> {
        void onSuccess(T data);
        void onFailure(Exception e);
    }

    /**
     * @Describe 写入回调接口
     */
    public interface WriteCallback {
        void onSuccess();
        void onFailure(Exception e);
    }

    /**
     * Returns a new helper on each call; any instance behaves the same because there is nothing to
     * hold.
     */
    public static AsyncFileHelper newInstance() {
        return new AsyncFileHelper();
    }

    /**
     * 异步读取序列化文件
     *
     * @param filePath 文件路径
     * @param callback 回调
     * @param <T>      数据类型
     */
    public <T> void readAsync(final String filePath, final ReadCallback<T> callback) {
        // The read happens inside this task, so readAsync returns before the file is even opened.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any Exception from opening, reading or deserializing goes to the catch
                    // below, while Errors are not caught. The cast to T is unchecked, so a stored
                    // object of the wrong type is not detected here.
                    final T data = new SerializableFileIO().readSerialized(filePath);
                    // With a null callback the read still runs and its result is simply dropped.
                    if (callback != null) {
                        // The callback is invoked from a separate task submitted with argument 2,
                        // not directly from the task that did the read.
                        TaskExecutor.execute(2, new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(data);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // A failure with a null callback is dropped without any report.
                    if (callback != null) {
                        TaskExecutor.execute(2, new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 异步写入序列化文件
     *
     * @param filePath     文件路径
     * @param serializable 数据对象
     * @param callback     回调
     */
    public void writeAsync(final String filePath, final Serializable serializable, final WriteCallback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Writing replaces any existing file at filePath; a failure partway leaves
                    // whatever bytes were already written.
                    new SerializableFileIO().writeSerialized(filePath, serializable);
                    if (callback != null) {
                        TaskExecutor.execute(2, new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Failures in creating the file or in serializing, such as a
                    // NotSerializableException from a nested field, reach onFailure the same way.
                    if (callback != null) {
                        TaskExecutor.execute(2, new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onFailure(e);
                                }
                            }
                        });
                    }
                }
            }
        });
    }
}
