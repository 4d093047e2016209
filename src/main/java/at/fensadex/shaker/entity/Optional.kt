package at.fensadex.shaker.entity

/**
 * Nullable wrapper around a reference
 */
data class Optional<M>(val value: M?)
