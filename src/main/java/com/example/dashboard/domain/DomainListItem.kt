package com.example.dashboard.domain

data class DomainListItem(val name: String, val weightPercentage: Int, val scorePercentage: Int)
