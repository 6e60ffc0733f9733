/*
 * Which list a section selection page shows: chapters or filters.
 */
package com.example.practice.features.start.sections

enum class SectionSelectionType { Sections, Filters }
