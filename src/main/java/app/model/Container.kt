package app.model

/**
 * A stored model that a post, page or list holds as its content.
 */
interface Container
