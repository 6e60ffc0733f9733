/*
 * Dagger component built only from PracticeModule, declaring no provision or injection methods.
 */
package com.lorvimex.ocajavatest.dagger

import com.example.practice.dagger.PracticeModule
import dagger.Component

@Component(
    modules = [
        PracticeModule::class
    ]
)
interface AppComponent
