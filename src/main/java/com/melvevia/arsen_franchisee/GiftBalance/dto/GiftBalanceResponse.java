package com.melvevia.arsen_franchisee.GiftBalance.dto;

/**
 * Reply of the gift balance report. No screen reads it.
 */
public class GiftBalanceResponse {
}
