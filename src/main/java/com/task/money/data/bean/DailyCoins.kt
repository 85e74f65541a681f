package com.task.money.data.bean

/**
 * The check-in coins by day of the streak; the client reads none of them.
 */
class DailyCoins
