package app.color

import javax.inject.Inject

/**
 * The Color the app module binds (ColorProviderFactory).
 */
class ColorImpl @Inject constructor() : Color
