package app.images

import javax.inject.Inject

/**
 * The app's Notifier. The interface declares no member of its own, so there is nothing to post
 * beyond being the Notifier that the widget's injectors hand out.
 */
class NotifierImpl @Inject constructor() : Notifier
