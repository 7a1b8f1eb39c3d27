package com.melvevia.arsen_franchisee.DMR.dto;

/**
 * The nested TABLE object of a DMR reply. No screen reads its fields.
 */
public class TABLE {
}
