package com.peltefen.paybill.salvos

val LINK1 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/contasapagar.php" else "https://contas-server.example/dashboard/php/openfire/contasapagar.php"
val LINK2 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/recuperardadosapagar.php" else "https://contas-server.example/dashboard/php/openfire/recuperardadosapagar.php"
val LINK3 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/somaapagar.php" else "https://contas-server.example/dashboard/php/openfire/somaapagar.php"
val LINK4 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/apagardecontasapagar.php" else "https://contas-server.example/dashboard/php/openfire/apagardecontasapagar.php"
val LINK5 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/contaspagas.php" else "https://contas-server.example/dashboard/php/openfire/contaspagas.php"
val LINK6 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/recuperardadospagos.php" else "https://contas-server.example/dashboard/php/openfire/recuperardadospagos.php"
val LINK7 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/somapagos.php" else "https://contas-server.example/dashboard/php/openfire/somapagos.php"
val LINK8 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/php/openfire/apagardecontaspagos.php" else "https://contas-server.example/dashboard/php/openfire/apagardecontaspagos.php"

//Link para a politica...
val LINK9 = if (android.os.Build.VERSION.SDK_INT< 25) "http://contas-server.example/dashboard/privacidade/paybill/" else "https://contas-server.example/dashboard/privacidade/paybill/"
