/*
 * Reads and writes one Java-serialized object per file, with Object streams wrapped around file
 * streams. Each method opens, uses and closes its own streams, so instances carry no state.
 */
package com.task.money.library.base.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @Describe 可序列化对象文件读取
 */
public class SerializableFileIO {

    public SerializableFileIO() {
    }

    /**
     * 读取可序列化文件
     *
     * @param filePath 文件路径
     * @param <T>      数据类型
     * @return 反序列化后的对象
     * @throws Exception IO异常或反序列化异常
     */
    public <T> T readSerialized(String filePath) throws Exception {
        // Both references start as null so the finally block can tell how far opening got.
        ObjectInputStream inputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            inputStream = new ObjectInputStream(fileInputStream);
            return (T) inputStream.readObject();
        } finally {
            // Closing the ObjectInputStream also closes the wrapped file stream. The file stream
            // is closed on its own only when the ObjectInputStream constructor failed, for example
            // on a file without a valid stream header.
            if (inputStream != null) {
                inputStream.close();
            } else if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    /**
     * 写入可序列化文件
     *
     * @param filePath    文件路径
     * @param serializable 可序列化对象
     * @throws Exception IO异常
     */
    public void writeSerialized(String filePath, Serializable serializable) throws Exception {
        ObjectOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            outputStream = new ObjectOutputStream(fileOutputStream);
            outputStream.writeObject(serializable);
            outputStream.flush();
        } finally {
            // As on read, closing the outer stream also closes the file stream, so each stream is
            // closed once.
            if (outputStream != null) {
                outputStream.close();
            } else if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }
}
