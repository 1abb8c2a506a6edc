package com.ny.android.customer.find.main.entity;

/**
 * description 弹框实体类
 */
public class AppDialogEntity {
}
