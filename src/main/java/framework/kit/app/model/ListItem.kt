package framework.kit.app.model

/** One row of the main screen's search results; Searching.data lists them. Only the type is named. */
class ListItem
