package com.example.app.feature.coin.model

import com.misalia.wanxiangapp.entitiy.CheckEntity

/** A coin amount to recharge or withdraw; -1 is the custom entry before an amount is entered. */
class CoinAmount(var amount: Long) : CheckEntity()
