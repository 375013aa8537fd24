/*
 * Holds the search page state as a MainPage variant: a loading flag and a nullable list of result
 * items.
 */
package com.mellania.QKSMS.feature.main

import framework.kit.app.model.ListItem

data class Searching(
    val loading: Boolean = false,
    val data: List<ListItem>? = null
) : MainPage()
