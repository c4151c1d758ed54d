/*
 * Event carrying a count of selected contacts, which defaults to zero.
 */
package com.lanrafen.chat.event

data class EventContactsSelected(val count: Int = 0)
