/*
 * One entry of a FilterChipRow dropdown under the name the library screen gives it: a label and
 * the key it stands for (LibraryOption's value).
 */
package app.catalog.ui

typealias DropdownOption = LibraryOption
