package com.task.money.data.repository;

/**
 * 仓库基类
 */
public class BaseRepository {
}
