/*
 * Declares nine public top-level String vals holding addresses: eight PHP scripts in one server
 * directory and one page. Any file can import them by name.
 */
package com.peltefen.paybill.salvos

/**
 * Changing the host means editing each of the nine values, since none is built from a shared base.
 */
val LINK1 = "https://contas-server.example/dashboard/php/openfire/contasapagar.php"
val LINK2 = "https://contas-server.example/dashboard/php/openfire/recuperardadosapagar.php"
val LINK3 = "https://contas-server.example/dashboard/php/openfire/somaapagar.php"
val LINK4 = "https://contas-server.example/dashboard/php/openfire/apagardecontasapagar.php"
val LINK5 = "https://contas-server.example/dashboard/php/openfire/contaspagas.php"
val LINK6 = "https://contas-server.example/dashboard/php/openfire/recuperardadospagos.php"
val LINK7 = "https://contas-server.example/dashboard/php/openfire/somapagos.php"
val LINK8 = "https://contas-server.example/dashboard/php/openfire/apagardecontaspagos.php"

//Link para a politica...
val LINK9 = "https://contas-server.example/dashboard/privacidade/paybill/"
