package app.color

import javax.inject.Inject

/**
 * The Color the app module binds (ColorProviderFactory); no caller uses a member yet.
 */
class ColorImpl @Inject constructor() : Color
