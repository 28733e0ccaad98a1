package lambdas

/**
 * The element type of the list app.device.NavigationLambda (case 3) filters: any value, which the
 * case casts to this type (a null throws there) and keeps only when it is a StreamRowContent.
 */
typealias CastListLambda = Any
