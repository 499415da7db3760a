/*
 * Common read-only view of a coupon entry, letting list code show its title, money, time and
 * discount without knowing the concrete bean class.
 */
package com.chinamobile.iot.easiercharger.bean;

public interface TicketItem {
     String getTime();
     String getVoucherId();
     int getDiscount();
     String getTitle();          // 优惠券标题
     String getMoney();          // 优惠券剩余额度
     String getDiscountTitle();  // 当优惠券为折扣券，显示折扣标题
     Integer getId();            // 优惠券ID
     int getType();              // 优惠券类型
}
