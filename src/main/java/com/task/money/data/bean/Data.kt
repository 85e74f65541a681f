package com.task.money.data.bean

/**
 * Remote config's config_home.home_list.data entry; the client reads none of its fields.
 */
class Data
