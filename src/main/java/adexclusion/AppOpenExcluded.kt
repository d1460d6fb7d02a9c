/*
 * Declares an empty marker interface that types can implement.
 */
package adexclusion

interface AppOpenExcluded
