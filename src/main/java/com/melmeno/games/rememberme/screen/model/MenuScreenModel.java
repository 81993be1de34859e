package com.melmeno.games.rememberme.screen.model;

/**
 * メインメニュー画面のモデルです。
 */
public class MenuScreenModel {
}
