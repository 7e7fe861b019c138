package com.net.httpworker.entity

/** The account's balances: free call seconds, free cards and the reward seconds. */
data class AccountData(val seconds: Int, val free_cards: Int, val seconds_reward: Int)
