package app.binding2

/*
 * A library's default-instance getter (a static of its own class, scrambled here as sa.g_2), which
 * the release build had merged into OverlayUtils. Nothing calls it; it stays out of the build
 * until the library class it names is known.
 */

val OverlayUtils.defaultInstance: sa.g_2
    get() = sa.g_2.c()
