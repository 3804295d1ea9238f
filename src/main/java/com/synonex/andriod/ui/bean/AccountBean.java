/*
 * Declares an empty account type with no fields or methods.
 */
package com.synonex.andriod.ui.bean;

public class AccountBean {
}
