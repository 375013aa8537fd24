package framework.kit.app.model

/** One row of the main screen's search results; Searching.data lists them. */
class ListItem
