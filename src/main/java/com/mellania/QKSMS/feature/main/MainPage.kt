/*
 * Sealed base for the main screen's pages; InboxState is one of them.
 */
package com.mellania.QKSMS.feature.main

sealed class MainPage
