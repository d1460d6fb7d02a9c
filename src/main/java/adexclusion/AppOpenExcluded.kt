package adexclusion

/** Marks a screen over which no app-open ad is shown. */
interface AppOpenExcluded
