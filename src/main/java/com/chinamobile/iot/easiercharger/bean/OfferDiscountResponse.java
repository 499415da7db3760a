/*
 * Declares no members of its own, so it carries only what the response base holds.
 */
package com.chinamobile.iot.easiercharger.bean;

public class OfferDiscountResponse extends ResponseBaseBean{
}
