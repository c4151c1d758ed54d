/*
 * Carries one search keyword as an immutable value; as a data class, two instances with the same
 * keyword are equal.
 */
package com.lanrafen.chat.event

data class EventContactsFilter(val keyword: String)
